/*
 * Serializes CodeSystem.Concept by converting it to CodeSystemConceptSurrogate with fromModel. It
 * decodes by reading that surrogate and calling toModel, so the surrogate's generated serializer
 * fixes the field layout.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.surrogates.CodeSystemConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemConceptSerializer : KSerializer<CodeSystem.Concept> {
  /**
   * Looked up once, on first use.
   */
  internal val surrogateSerializer: KSerializer<CodeSystemConceptSurrogate> by lazy { CodeSystemConceptSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor, changing only the serial name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Concept", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CodeSystem.Concept = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem.Concept) {
    surrogateSerializer.serialize(encoder, CodeSystemConceptSurrogate.fromModel(value))
  }
}
