/*
 * Reads and writes SubstanceDefinition.Code by converting between the model and
 * SubstanceDefinitionCodeSurrogate. The generated serializer of that surrogate does the actual
 * work in both directions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionCodeSerializer : KSerializer<SubstanceDefinition.Code> {
  internal val surrogateSerializer by lazy { SubstanceDefinitionCodeSurrogate.serializer() }

  /**
   * The serial name Code carries no SubstanceDefinition prefix, and the element structure is taken
   * from SubstanceDefinitionCodeSurrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Code", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Code) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionCodeSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.Code {
    // The value returned is the model that toModel produces from the decoded surrogate.
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
