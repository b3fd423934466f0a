/*
 * Serializes Coverage.Class by delegating to CoverageClassSurrogate's generated serializer. It
 * converts between model and surrogate at each boundary with fromModel and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.surrogates.CoverageClassSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageClassSerializer : KSerializer<Coverage.Class> {
  internal val surrogateSerializer: KSerializer<CoverageClassSurrogate> by lazy { CoverageClassSurrogate.serializer() }

  /**
   * Short serial name "Class", with the element layout taken from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Class", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Coverage.Class = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * There is no JSON check, so this works with any Encoder.
   */
  override fun serialize(encoder: Encoder, value: Coverage.Class) {
    surrogateSerializer.serialize(encoder, CoverageClassSurrogate.fromModel(value))
  }
}
