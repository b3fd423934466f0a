/*
 * Serializes AdministrableProductDefinition through AdministrableProductDefinitionSurrogate, with
 * fromModel on write and toModel on read. The surrogate's generated serializer does the encoding,
 * so any Encoder or Decoder works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.surrogates.AdministrableProductDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionSerializer : KSerializer<AdministrableProductDefinition> {
  internal val surrogateSerializer by lazy { AdministrableProductDefinitionSurrogate.serializer() }

  /**
   * Holds the surrogate's elements under the serial name AdministrableProductDefinition; the first
   * access creates the lazy surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("AdministrableProductDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdministrableProductDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionSurrogate.fromModel(value))
  }
}
