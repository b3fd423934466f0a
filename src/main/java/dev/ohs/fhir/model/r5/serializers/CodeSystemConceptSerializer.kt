/*
 * Serializes CodeSystem.Concept through its surrogate, converting with fromModel and toModel and
 * leaving every field to the surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.surrogates.CodeSystemConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemConceptSerializer : KSerializer<CodeSystem.Concept> {
  /**
   * Looked up once, lazily.
   */
  internal val surrogateSerializer by lazy { CodeSystemConceptSurrogate.serializer() }

  /**
   * Surrogate descriptor renamed to Concept.
   */
  override val descriptor by lazy { SerialDescriptor("Concept", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder the surrogate serializer supports, since no JSON cast is made.
   */
  override fun deserialize(decoder: Decoder): CodeSystem.Concept =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem.Concept) {
    surrogateSerializer.serialize(encoder, CodeSystemConceptSurrogate.fromModel(value))
  }
}
