/*
 * Shared formats for ISO timestamps with an offset and for dd.MM.yyyy chat dates.
 */
package systems.belsalio.chats_core.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The default locale is captured once, at first initialization.
 */
@SuppressLint("ConstantLocale")
val DATE_TIME_ISO: SimpleDateFormat =
	SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.getDefault())

@SuppressLint("ConstantLocale")
val DATE_CHAT: SimpleDateFormat =
	SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
