/*
 * A stateless OnError callback shared through one INSTANCE; each error goes straight to a static
 * method of RecordDetailFragment.
 */
package com.melrivex.zgsc.fragment.remoteconsultation.ch;

import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;

public final class RecordDetailFragmentErrorHandler implements OnError {
  public static final RecordDetailFragmentErrorHandler INSTANCE = new RecordDetailFragmentErrorHandler();

  /**
   * The private constructor keeps INSTANCE the only object.
   */
  private RecordDetailFragmentErrorHandler() {
  }

  @Override
  public final void onError(ErrorInfo error) {
    RecordDetailFragment._lambda$KEp_zvvg0pZKkQfljx26ZvxdYoE(error);
  }
}
