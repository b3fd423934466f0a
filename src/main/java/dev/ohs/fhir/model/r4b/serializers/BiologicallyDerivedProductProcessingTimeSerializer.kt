/*
 * Serializes BiologicallyDerivedProduct.Processing.Time through
 * BiologicallyDerivedProductProcessingTimeSurrogate, with fromModel before encoding and toModel
 * after decoding. Any encoder or decoder the surrogate serializer handles is accepted, since
 * nothing here checks the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.surrogates.BiologicallyDerivedProductProcessingTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductProcessingTimeSerializer : KSerializer<BiologicallyDerivedProduct.Processing.Time> {
  internal val surrogateSerializer: KSerializer<BiologicallyDerivedProductProcessingTimeSurrogate> by lazy { BiologicallyDerivedProductProcessingTimeSurrogate.serializer() }

  /**
   * Shares the serial name "Time" with BiologicallyDerivedProductManipulationTimeSerializer. The
   * name alone does not tell the two apart.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Time", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Processing.Time = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Processing.Time) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductProcessingTimeSurrogate.fromModel(value))
  }
}
