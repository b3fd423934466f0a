/*
 * Maps PackagedProductDefinition.LegalStatusOfSupply to and from its surrogate. The encoder and
 * decoder go unchanged to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.surrogates.PackagedProductDefinitionLegalStatusOfSupplySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PackagedProductDefinitionLegalStatusOfSupplySerializer : KSerializer<PackagedProductDefinition.LegalStatusOfSupply> {
  internal val surrogateSerializer by lazy { PackagedProductDefinitionLegalStatusOfSupplySurrogate.serializer() }

  /**
   * Reuses the surrogate's elements under the serial name LegalStatusOfSupply. Because it is lazy,
   * it does not force the surrogate serializer to load until it is first requested.
   */
  override val descriptor by lazy { SerialDescriptor("LegalStatusOfSupply", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PackagedProductDefinition.LegalStatusOfSupply =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.LegalStatusOfSupply) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionLegalStatusOfSupplySurrogate.fromModel(value))
  }
}
