/*
 * Implements several unrelated single-method callback interfaces on one class, with the integer
 * kind choosing what each method returns. One instance can serve as an easing, a transformer or
 * function, an extractor factory, a component factory, an object constructor or an ID3 frame
 * filter. Each method sends any kind it has no case for to its own fallback. The easing and the
 * frame filter ignore kind altogether.
 */
package app.factory

import androidx.compose.animation.core.Easing
import androidx.compose.foundation.MarqueeSpacing
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor
import com.google.android.datatransport.Transformer
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import kotlin.text.Charsets

// kind selects which of the implemented callbacks this instance performs.
class MultiFactory(@JvmField val kind: Int) :
  MarqueeSpacing, Easing, Transformer<Any?, Any?>, Function<Any?, Any?>, ExtractorsFactory, ComponentFactory<Any>,
  ObjectConstructor<Any>, Id3Decoder.FramePredicate {

  /**
   * Kind 1 returns the Track unchanged. Every other kind casts the input to SessionEvent and
   * returns the UTF-8 bytes of the string that SessionEvents.b.b builds from it.
   */
  override fun apply(o: Any?): Any? =
    if (kind == 1) o as Track?
    else
      SessionEvents.b.b(o as SessionEvent).toByteArray(Charsets.UTF_8)

  /**
   * Kinds 5, 6, 7, 14 and 16 call specific registrar factories, and any other kind builds through
   * FirebaseSessionsRegistrar.a.
   */
  override fun c(container: ComponentContainer): Any =
    when (kind) {
        5 -> TransportRegistrar.c(container)
        6 -> TransportRegistrar.b(container)
        7 -> TransportRegistrar.a(container)
        14 -> FirebaseInstallationsRegistrar.a(container)
        16 -> FirebaseSessionsRegistrar.b(container)
        else -> FirebaseSessionsRegistrar.a(container)
    }

  /**
   * Kinds 18 through 25 each pick a ConstructorConstructor factory, and any other kind falls back
   * to t.
   */
  override fun construct(): Any =
    when (kind) {
        18 -> ConstructorConstructor.p()
        19 -> ConstructorConstructor.c()
        20 -> ConstructorConstructor.j()
        21 -> ConstructorConstructor.a()
        22 -> ConstructorConstructor.h()
        23 -> ConstructorConstructor.b()
        24 -> ConstructorConstructor.l()
        25 -> ConstructorConstructor.r()
        else -> ConstructorConstructor.t()
    }

  /**
   * Each call returns a fresh single-extractor array, so callers never share an extractor. Kinds 2
   * and 12 turn off subtitle parsing, kind 12 also uses a TimestampAdjuster starting at 0 and a
   * payload reader factory with an empty format list, and any unlisted kind yields a WavExtractor.
   */
  override fun e(): Array<Extractor> =
    when (kind) {
        9 -> arrayOf(Ac4Extractor())
        8 -> arrayOf(Ac3Extractor())
        2 -> arrayOf(Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16))
        4 -> arrayOf(OggExtractor())
        10 -> arrayOf(AdtsExtractor(0))
        11 -> arrayOf(PsExtractor())
        12 -> arrayOf(TsExtractor(TsExtractor.MODE_SINGLE_PMT, 1,
            SubtitleParser.Factory.UNSUPPORTED, TimestampAdjuster(0L),
            DefaultTsPayloadReaderFactory(0, ImmutableList.of())))
        else -> arrayOf(WavExtractor())
    }

  // Linear easing: the fraction is returned unchanged.
  override fun a(f: Float): Float = f

  /**
   * Accepts a frame when its first three ID bytes match either listed prefix and its fourth byte
   * also matches. In major version 2, where frame IDs have three characters, the fourth byte is
   * not checked.
   */
  override fun g(majorVersion: Int, id0: Int, id1: Int, id2: Int,
               id3: Int): Boolean =
    (id0 == 67 && id1 == 79 && id2 == 77 &&
          (id3 == 77 || majorVersion ==2)) ||  // COMM
    (id0 == 77 && id1 == 76 && id2 == 76 &&
      (id3 == 84 || majorVersion == 2))    // MLLT

  /**
   * Takes a captured value alongside the kind but builds the same instance as the one-argument
   * constructor.
   */
  constructor(kind: Int, captured: Any?) : this(kind)
}
