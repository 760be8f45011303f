/*
 * Dialog click callback that passes its fixed message to a DialogActionHandler on every click.
 */
package ads.client;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final DialogActionHandler handler;
  public final String message;

  public DialogClickListener(DialogActionHandler handler, String message) {
    this.handler = handler;
    this.message = message;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Which button was pressed is ignored, so every button produces the same call.
    handler.handleAction(message);
  }
}
