package fenviria.viewer.result

/** One reply of a replay's reply list. */
class CalreDexViewerReply
