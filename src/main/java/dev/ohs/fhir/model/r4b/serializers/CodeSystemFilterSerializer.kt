/*
 * Routes CodeSystem.Filter through CodeSystemFilterSurrogate in both directions: the model is
 * turned into a surrogate before writing, and a decoded surrogate is turned back into the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.surrogates.CodeSystemFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemFilterSerializer : KSerializer<CodeSystem.Filter> {
  internal val surrogateSerializer: KSerializer<CodeSystemFilterSurrogate> by lazy { CodeSystemFilterSurrogate.serializer() }

  /**
   * Same element structure as the surrogate, exposed under the model's serial name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Filter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CodeSystem.Filter = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem.Filter) {
    surrogateSerializer.serialize(encoder, CodeSystemFilterSurrogate.fromModel(value))
  }
}
