package com.melrivex.captureccdmodule.utils;

import android.content.DialogInterface;

/**
 * Dismisses the dialog whichever button was clicked.
 */
final class DialogUtils$1 implements DialogInterface.OnClickListener {
@Override
public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        }}
