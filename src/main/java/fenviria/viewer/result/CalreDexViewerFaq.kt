package fenviria.viewer.result

/** One question and answer of a replay's FAQ. */
class CalreDexViewerFaq
