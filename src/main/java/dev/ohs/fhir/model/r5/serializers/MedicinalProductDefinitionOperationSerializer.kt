/*
 * Serializes MedicinalProductDefinition.Operation by delegating to the generated serializer of
 * MedicinalProductDefinitionOperationSurrogate, with fromModel on the way out and toModel on the
 * way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionOperationSerializer : KSerializer<MedicinalProductDefinition.Operation> {
  internal val surrogateSerializer by lazy { MedicinalProductDefinitionOperationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  /**
   * No format check is made here, so any decoder works. The JSON-only serializers in this package
   * reject other decoders before they rewrite keys.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Operation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Operation) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionOperationSurrogate.fromModel(value))
  }
}
