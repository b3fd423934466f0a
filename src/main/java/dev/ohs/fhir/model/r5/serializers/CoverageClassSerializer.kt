/*
 * Converts Coverage.Class to and from CoverageClassSurrogate and leaves the encoded form to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.surrogates.CoverageClassSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageClassSerializer : KSerializer<Coverage.Class> {
  internal val surrogateSerializer by lazy { CoverageClassSurrogate.serializer() }

  /**
   * Serial name Class, wrapping the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Class", surrogateSerializer.descriptor) }

  /**
   * Format-independent: whatever decoder is given reaches the surrogate serializer directly.
   */
  override fun deserialize(decoder: Decoder): Coverage.Class =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The conversion by fromModel happens before anything is written.
   */
  override fun serialize(encoder: Encoder, value: Coverage.Class) {
    surrogateSerializer.serialize(encoder, CoverageClassSurrogate.fromModel(value))
  }
}
