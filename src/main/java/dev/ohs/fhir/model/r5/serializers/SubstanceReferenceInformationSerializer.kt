/*
 * Serializes the SubstanceReferenceInformation resource by converting it to
 * SubstanceReferenceInformationSurrogate for writing and back for reading, with all format work
 * left to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import dev.ohs.fhir.model.r5.surrogates.SubstanceReferenceInformationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationSerializer : KSerializer<SubstanceReferenceInformation> {
  /**
   * Lazy, so it is created once, on first access.
   */
  internal val surrogateSerializer by lazy { SubstanceReferenceInformationSurrogate.serializer() }

  /**
   * Uses the surrogate's structure under the name SubstanceReferenceInformation.
   */
  override val descriptor by lazy { SerialDescriptor("SubstanceReferenceInformation", surrogateSerializer.descriptor) }

  /**
   * Performs no JSON-specific step such as removing resourceType, and passes the decoder straight
   * to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation) {
    surrogateSerializer.serialize(encoder, SubstanceReferenceInformationSurrogate.fromModel(value))
  }
}
