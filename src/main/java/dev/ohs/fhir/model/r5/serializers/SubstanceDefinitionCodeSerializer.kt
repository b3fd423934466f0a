/*
 * Reads and writes SubstanceDefinition.Code by way of SubstanceDefinitionCodeSurrogate and that
 * surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.surrogates.SubstanceDefinitionCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionCodeSerializer : KSerializer<SubstanceDefinition.Code> {
  /**
   * Initialized on first use and reused afterwards.
   */
  internal val surrogateSerializer by lazy { SubstanceDefinitionCodeSurrogate.serializer() }

  /**
   * Presents the surrogate's layout under the serial name Code.
   */
  override val descriptor by lazy { SerialDescriptor("Code", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, because nothing here is JSON-specific.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition.Code =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Code) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionCodeSurrogate.fromModel(value))
  }
}
