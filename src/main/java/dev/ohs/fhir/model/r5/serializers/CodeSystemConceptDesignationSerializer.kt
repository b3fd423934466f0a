/*
 * Handles CodeSystem.Concept.Designation by converting to and from its surrogate, with no
 * format-specific handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.surrogates.CodeSystemConceptDesignationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemConceptDesignationSerializer : KSerializer<CodeSystem.Concept.Designation> {
  /**
   * Resolved on first access and reused afterwards.
   */
  internal val surrogateSerializer by lazy { CodeSystemConceptDesignationSurrogate.serializer() }

  /**
   * Serial name Designation wrapped around the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Designation", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded straight from the given decoder, with no JSON tree or key rewriting.
   */
  override fun deserialize(decoder: Decoder): CodeSystem.Concept.Designation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem.Concept.Designation) {
    surrogateSerializer.serialize(encoder, CodeSystemConceptDesignationSurrogate.fromModel(value))
  }
}
