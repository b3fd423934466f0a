/*
 * Converts Contract.ContentDefinition to and from its surrogate, and leaves the encoded layout to
 * the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractContentDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractContentDefinitionSerializer : KSerializer<Contract.ContentDefinition> {
  /**
   * Looked up lazily, once, when a member first needs it.
   */
  internal val surrogateSerializer by lazy { ContractContentDefinitionSurrogate.serializer() }

  /**
   * "ContentDefinition" replaces the surrogate's serial name, and the elements remain the
   * surrogate's.
   */
  override val descriptor by lazy { SerialDescriptor("ContentDefinition", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has decoded fully.
   */
  override fun deserialize(decoder: Decoder): Contract.ContentDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.ContentDefinition) {
    surrogateSerializer.serialize(encoder, ContractContentDefinitionSurrogate.fromModel(value))
  }
}
