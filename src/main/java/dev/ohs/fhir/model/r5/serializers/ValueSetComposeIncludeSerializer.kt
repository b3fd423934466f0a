/*
 * Bridges ValueSet.Compose.Include and ValueSetComposeIncludeSurrogate. Each call converts between
 * model and surrogate, with fromModel when writing and toModel after reading, and lets the
 * surrogate's generated serializer do the format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetComposeIncludeSurrogate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeSerializer : KSerializer<ValueSet.Compose.Include> {
  /**
   * Initialized only on first access.
   */
  @OptIn(ExperimentalSerializationApi::class)
  internal val surrogateSerializer by lazy { ValueSetComposeIncludeSurrogate.serializer() }

  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor by lazy {
    SerialDescriptor("Include", surrogateSerializer.descriptor)
  }

  /**
   * Any decoding failure is raised by the surrogate serializer, before toModel runs.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose.Include) {
    surrogateSerializer.serialize(encoder, ValueSetComposeIncludeSurrogate.fromModel(value))
  }
}
