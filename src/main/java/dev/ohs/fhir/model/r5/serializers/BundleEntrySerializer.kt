/*
 * Serializes Bundle.Entry through BundleEntrySurrogate. Reading decodes the surrogate and converts
 * with toModel; writing converts with fromModel and encodes the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.surrogates.BundleEntrySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BundleEntrySerializer : KSerializer<Bundle.Entry> {
  /**
   * Resolved on first access and cached for all later calls.
   */
  internal val surrogateSerializer by lazy { BundleEntrySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Entry", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Bundle.Entry =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Bundle.Entry) {
    surrogateSerializer.serialize(encoder, BundleEntrySurrogate.fromModel(value))
  }
}
