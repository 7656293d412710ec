package notice

/** A chat or fixed notice: message, id, deleted flag and its heads-up type. */
typealias LiveChatNotice = app.live.SessionIoNoticeResult
