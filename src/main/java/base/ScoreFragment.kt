package base

import androidx.fragment.app.Fragment

/** The upload form shown by UploadScoreActivity for one upload channel. */
abstract class ScoreFragment : Fragment()
