/*
 * Stand-in for the Tencent LiteAV live SDK's V2TXLiveDef: the enums and the statistics type the
 * live screen passes to and reads from the player and its observer.
 */
package com.tencent.live2;

public class V2TXLiveDef {

    /** How the picture fills the render view. */
    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill,
        V2TXLiveFillModeFit
    }

    /** Clockwise rotation of the rendered picture. */
    public enum V2TXLiveRotation {
        V2TXLiveRotation0,
        V2TXLiveRotation90,
        V2TXLiveRotation180,
        V2TXLiveRotation270
    }

    /** The state of the video or the audio of a stream. */
    public enum V2TXLivePlayStatus {
        V2TXLivePlayStatusStopped,
        V2TXLivePlayStatusPlaying,
        V2TXLivePlayStatusLoading
    }

    /** Why a play status changed. */
    public enum V2TXLiveStatusChangeReason {
        V2TXLiveStatusChangeReasonInternal,
        V2TXLiveStatusChangeReasonLocalStarted,
        V2TXLiveStatusChangeReasonLocalStopped,
        V2TXLiveStatusChangeReasonRemoteOffline
    }

    /** Playback figures reported through V2TXLivePlayerObserver.onStatisticsUpdate. */
    public static class V2TXLivePlayerStatistics {
        /**
         * Only fps here; the library's statistics hold many more figures.
         */
        public int fps;
    }
}
