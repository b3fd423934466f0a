/*
 * Converts BiologicallyDerivedProduct.Manipulation.Time by delegating to its surrogate's
 * serializer. Decoding reads a surrogate and calls toModel, and encoding builds one with fromModel
 * and writes it. It does no JSON reshaping and has no JSON-only check, so it runs with whatever
 * Encoder or Decoder it is given.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.surrogates.BiologicallyDerivedProductManipulationTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductManipulationTimeSerializer : KSerializer<BiologicallyDerivedProduct.Manipulation.Time> {
  internal val surrogateSerializer: KSerializer<BiologicallyDerivedProductManipulationTimeSurrogate> by lazy {
    BiologicallyDerivedProductManipulationTimeSurrogate.serializer()
  }

  /**
   * Reports the surrogate's element layout under the serial name "Time".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Time", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Manipulation.Time {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Manipulation.Time) {
    val surrogate = BiologicallyDerivedProductManipulationTimeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
