// Stand-in for the runtime's sound: one loaded sample, which nothing plays aloud here.
package com.RenveRex.BlockmanGets;

class bb_audio_Sound{
}
