/*
 * Serializes InventoryReport through its surrogate's generated serializer, converting between
 * model and surrogate at each end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryReport
import dev.ohs.fhir.model.r5.surrogates.InventoryReportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryReportSerializer : KSerializer<InventoryReport> {
  /**
   * Initialized on first access and then shared.
   */
  internal val surrogateSerializer by lazy { InventoryReportSurrogate.serializer() }

  /**
   * Descriptor named "InventoryReport" over the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("InventoryReport", surrogateSerializer.descriptor) }

  /**
   * toModel is applied after the surrogate is decoded.
   */
  override fun deserialize(decoder: Decoder): InventoryReport =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InventoryReport) {
    surrogateSerializer.serialize(encoder, InventoryReportSurrogate.fromModel(value))
  }
}
