/*
 * Converts ObservationDefinition.QualifiedValue through
 * ObservationDefinitionQualifiedValueSurrogate in any format. Decoding reads a surrogate and calls
 * toModel(); encoding builds one with fromModel() and writes it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ObservationDefinition
import dev.ohs.fhir.model.r5.surrogates.ObservationDefinitionQualifiedValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionQualifiedValueSerializer : KSerializer<ObservationDefinition.QualifiedValue> {
  /**
   * Created on first access; Kotlin's default lazy is synchronized, so concurrent first uses see
   * one initialized value.
   */
  internal val surrogateSerializer by lazy { ObservationDefinitionQualifiedValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("QualifiedValue", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded before toModel() runs, so field errors come from the surrogate
   * serializer.
   */
  override fun deserialize(decoder: Decoder): ObservationDefinition.QualifiedValue =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ObservationDefinition.QualifiedValue) {
    surrogateSerializer.serialize(encoder, ObservationDefinitionQualifiedValueSurrogate.fromModel(value))
  }
}
