/*
 * Checks the share page that the apprentice entry opens inside MainActivity: the counts it shows,
 * copying the invite code, saving the QR picture to a file, and its two share buttons. One button
 * shares a text link and the other a PNG of the page body. openSharePage waits for the invite code
 * before any test reads the page. shared unwraps the real intent from the chooser that each share
 * starts.
 */
package com.evritro.xlz.qxz.desc;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.evritro.xlz.AppTestBase;
import com.evritro.xlz.MainActivity;
import com.evritro.xlz.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes views really draw into bitmaps, so the saved QR file and the shared
 * PNG hold real pixel data.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DescDetailFragmentTest extends AppTestBase {

    private MainActivity openSharePage() {
        final MainActivity main = launch();
        click(main.findViewById(R.id.lay_apprentice));
        // Waiting on the code text keeps every later read of the page from racing the user info,
        // which the stub always serves with this code.
        await(() -> "XLZ8K2".equals(((TextView) main.findViewById(R.id.tv_code)).getText().toString()));
        return main;
    }

    /** What the last share sheet shares. */
    private static Intent shared(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as EXTRA_INTENT; the action assert fails at
        // once if the click started something other than a share sheet.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsCountsCopiesTheCodeAndSavesAPicture() {
        MainActivity main = openSharePage();
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_total_desc_count)).getText().toString());
        // The stub serves descIncome 2300 and descDescIncome 450 in cents; 27.50 equals their sum,
        // 2750, over 100.
        assertEquals("27.50", ((TextView) main.findViewById(R.id.tv_total_desc_income)).getText().toString());
        click(main.findViewById(R.id.lay_copy_code));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XLZ8K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(main.findViewById(R.id.lay_share_qr_one));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存到"));
        // The toast's first four characters are the fixed prefix, so the rest is read as the saved
        // file's path, and that file must not be empty.
        assertTrue(new File(toast.substring(4)).length() > 0);
    }

    @Test
    public void shareButtonsShareTheirOwnForm() {
        MainActivity main = openSharePage();
        click(main.findViewById(R.id.btn_share_1));
        Intent link = shared(main);
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).endsWith(stub.url() + "page/invite"));
        // The link share has text but no stream, which tells it apart from the picture share
        // below.
        assertNull(link.getParcelableExtra(Intent.EXTRA_STREAM));
        click(main.findViewById(R.id.btn_share_2));
        Intent picture = shared(main);
        assertEquals("image/png", picture.getType());
        Uri uri = picture.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        // The shared PNG is named after the page body view, so it is a picture of the whole page
        // body rather than the QR image alone.
        assertTrue(uri.toString(), uri.toString().endsWith("lay_share_body.png"));
    }
}
