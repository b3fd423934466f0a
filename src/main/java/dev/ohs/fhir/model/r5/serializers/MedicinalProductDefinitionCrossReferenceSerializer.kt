/*
 * Serializes MedicinalProductDefinition.CrossReference for any encoding format by delegating to
 * its surrogate serializer, mapping with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionCrossReferenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionCrossReferenceSerializer : KSerializer<MedicinalProductDefinition.CrossReference> {
  internal val surrogateSerializer by lazy { MedicinalProductDefinitionCrossReferenceSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name CrossReference and keeps its elements.
   */
  override val descriptor by lazy { SerialDescriptor("CrossReference", surrogateSerializer.descriptor) }

  /**
   * Errors from decoding or from toModel reach the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.CrossReference =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written.
   */
  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.CrossReference) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionCrossReferenceSurrogate.fromModel(value))
  }
}
