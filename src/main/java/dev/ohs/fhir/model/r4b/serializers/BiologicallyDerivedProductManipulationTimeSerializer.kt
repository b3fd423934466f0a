/*
 * Serializes BiologicallyDerivedProduct.Manipulation.Time by delegating to
 * BiologicallyDerivedProductManipulationTimeSurrogate, converting with fromModel and toModel. No
 * JSON check or tree step happens here, unlike in the Manipulation serializer, which applies
 * FhirJsonTransformer to "time".
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.surrogates.BiologicallyDerivedProductManipulationTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductManipulationTimeSerializer : KSerializer<BiologicallyDerivedProduct.Manipulation.Time> {
  internal val surrogateSerializer: KSerializer<BiologicallyDerivedProductManipulationTimeSurrogate> by lazy { BiologicallyDerivedProductManipulationTimeSurrogate.serializer() }

  /**
   * The serial name "Time" is only the nested class's simple name.
   * BiologicallyDerivedProductProcessingTimeSerializer uses the same name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Time", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProduct.Manipulation.Time = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProduct.Manipulation.Time) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductManipulationTimeSurrogate.fromModel(value))
  }
}
