#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into $1: its folder under $1/../aars (res, manifest, R.txt
# for the resource build), its classes.jar into $2, and androidx.test:monitor's into $3.
set -euo pipefail
files=$1 classes=$2 testlibs=$3
aars=$(dirname "$files")/aars
mkdir -p "$aars" "$classes" "$testlibs"
for aar in "$files"/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$aars/$name" ] || unzip -q -o "$aar" -d "$aars/$name"
    [ -f "$aars/$name/classes.jar" ] || continue
    if [ "$name" = monitor ]; then dest=$testlibs; else dest=$classes; fi
    unzip -q -o "$aars/$name/classes.jar" -d "$dest"
done
