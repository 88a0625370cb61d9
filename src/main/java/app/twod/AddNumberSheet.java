/*
 * Shows a bottom-sheet keypad for typing entries into a number field. setupDialog inflates the
 * layout, gives each key a KeypadClickListener with an action code, and in non-quick mode hides
 * the extra letter keys. Key taps come back through appendDigit, which adds text at the end and
 * vibrates. Enter in the field and the save key both open a ProDialog. The mode is set once
 * through the constructor arguments and read back in onCreate, which runs before setupDialog uses
 * it.
 */
package app.twod;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elberio.pos.twothreed.R;

public class AddNumberSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Fixed at construction and kept in the arguments, so a sheet the system restores has it too;
     * the key layout and guide text depend on it and never change while the sheet is open.
     */
    public boolean quickMode;
    /**
     * Shared with KeypadClickListener, which reads and rewrites it for the delete key; it is
     * assigned only in setupDialog, so it stays null until the dialog is built.
     */
    public EditText numberInput;
    public ImageView deleteButton, quickGuide;
    public TextView rButton, puuButton, fButton, lButton, pwButton, nkButton, bkButton ,ptButton , daeButton ,commaButton ,oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, saveButton,minusButton,soneButton,maButton;

    /**
     * Puts the mode in both the field and the arguments, so after onCreate the field holds the
     * same value whichever constructor created the instance.
     */
    public AddNumberSheet(boolean quickMode) {
        this.quickMode = quickMode;
        Bundle arguments = new Bundle();
        arguments.putBoolean("quickMode", quickMode);
        setArguments(arguments);
    }

    /** The system restores the sheet through this constructor; onCreate reads the mode back. */
    public AddNumberSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the mode from the arguments and overwrites the field. getArguments() must hold the
        // key, so the first instance has to come from the boolean constructor; a system-restored
        // one gets the saved arguments.
        quickMode = getArguments().getBoolean("quickMode");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent because the finished view is handed to the dialog through
        // setContentView at the end of this method.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_add_bottom, null, false);

        EditText nameInput = view.findViewById(R.id.inputName);
        numberInput = view.findViewById(R.id.inputNumber);
        CheckBox quickCheck = view.findViewById(R.id.quickCheck);
        quickGuide = view.findViewById(R.id.quickGuide);
        rButton = view.findViewById(R.id.btnR);
        puuButton = view.findViewById(R.id.btnPuu);
        fButton = view.findViewById(R.id.btnF);
        lButton = view.findViewById(R.id.btnL);
        pwButton = view.findViewById(R.id.btnPw);
        nkButton = view.findViewById(R.id.btnNk);
        bkButton = view.findViewById(R.id.btnBk);
        ptButton = view.findViewById(R.id.btnPt);
        daeButton = view.findViewById(R.id.btnDae);
        commaButton = view.findViewById(R.id.btnComma);
        oneButton = view.findViewById(R.id.btnOne);
        twoButton = view.findViewById(R.id.btnTwo);
        threeButton = view.findViewById(R.id.btnThree);
        fourButton = view.findViewById(R.id.btnFour);
        fiveButton = view.findViewById(R.id.btnFive);
        sixButton = view.findViewById(R.id.btnSix);
        sevenButton = view.findViewById(R.id.btnSeven);
        eightButton = view.findViewById(R.id.btnEight);
        nineButton = view.findViewById(R.id.btnNine);
        zeroButton = view.findViewById(R.id.btnZero);
        saveButton = view.findViewById(R.id.btnSave);
        minusButton = view.findViewById(R.id.btnMinus);
        deleteButton = view.findViewById(R.id.btnDelete);
        soneButton = view.findViewById(R.id.btnSone);
        maButton = view.findViewById(R.id.btnMa);

        // Using custom key listener
        numberInput.setOnKeyListener(new EnterKeyListener(this));

        // Add actions
        KeypadBinder.bindClick(this,11,rButton);
        // Each number is an action code that KeypadClickListener turns into text. For example, 18
        // appends "a", 2 appends "1", 12 appends "0", and 25 has no case of its own, so it falls
        // to the default and appends "d".
        KeypadBinder.bindClick(this,18,puuButton);
        KeypadBinder.bindClick(this,19,fButton);
        KeypadBinder.bindClick(this,20,lButton);
        KeypadBinder.bindClick(this,21,pwButton);
        KeypadBinder.bindClick(this,22,nkButton);
        KeypadBinder.bindClick(this,23,bkButton);
        KeypadBinder.bindClick(this,24,ptButton);
        KeypadBinder.bindClick(this,25,daeButton);
        KeypadBinder.bindClick(this,1,commaButton);
        KeypadBinder.bindClick(this,2,oneButton);
        KeypadBinder.bindClick(this,3,twoButton);
        KeypadBinder.bindClick(this,4,threeButton);
        KeypadBinder.bindClick(this,5,fourButton);
        KeypadBinder.bindClick(this,6,fiveButton);
        KeypadBinder.bindClick(this,7,sixButton);
        KeypadBinder.bindClick(this,8,sevenButton);
        KeypadBinder.bindClick(this,9,eightButton);
        KeypadBinder.bindClick(this,10,nineButton);
        KeypadBinder.bindClick(this,12,zeroButton);
        KeypadBinder.bindClick(this,13,minusButton);
        KeypadBinder.bindClick(this,14,soneButton);
        KeypadBinder.bindClick(this,15,maButton);
        KeypadBinder.bindClick(this,16,saveButton);
        // The delete key and the guide icon are ImageViews, so they get a KeypadClickListener
        // directly; bindClick only accepts a TextView.
        deleteButton.setOnClickListener(new KeypadClickListener(this,17));
        quickGuide.setOnClickListener(new KeypadClickListener(this,0));
        // Disable some buttons
        if(!quickMode){
            fButton.setVisibility(View.INVISIBLE);
            lButton.setVisibility(View.INVISIBLE);
            pwButton.setVisibility(View.INVISIBLE);
            ptButton.setVisibility(View.INVISIBLE);
            nkButton.setVisibility(View.INVISIBLE);
            bkButton.setVisibility(View.INVISIBLE);

            soneButton.setVisibility(View.INVISIBLE);
            maButton.setVisibility(View.INVISIBLE);

            LinearLayout khwayLayout = view.findViewById(R.id.khwayLayout);
            khwayLayout.setVisibility(View.GONE);
        }
        // A stray tap outside the sheet cannot dismiss it and discard the typed entry.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
    }

    /**
     * Adds text at the end whatever the cursor position. For example, "12d" plus "5" becomes
     * "12d5", and the cursor is set to 4 so it sits after the new character. Then it gives a 100
     * ms vibration as key feedback.
     */
    public final void appendDigit(final String input) {
        String str = numberInput.getText().toString();
        StringBuilder numberStr = new StringBuilder(str);
        numberStr.append(input);
        // Display pressed number to input area
        numberInput.setText(numberStr);
        // Move cursor to the end
        numberInput.setSelection(numberStr.length());
        // Vibrate 100ms when press key
        Vibrator v = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a VibrationEffect; older versions use the plain millisecond
        // overload for the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(100);
        }
    }
}
