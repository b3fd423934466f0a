/*
 * Converts the source block of an audit event between the model and its serializable form. toModel
 * follows decoding and fromModel precedes encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * observer has no default, so decoding fails when it is missing. site is kept as a string, with
 * its Element in _site.
 */
@Serializable
internal data class AuditEventSourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var site: String? = null,
  var _site: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var observer: Reference,
  var type: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
) {
  /**
   * Wraps site as the model's String type and turns null extension and type lists into empty
   * lists.
   */
  fun toModel(): AuditEvent.Source =
    AuditEvent.Source(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      site = dev.ohs.fhir.model.r4.String.of(site, _site),
      observer = observer,
      type = type.orEmpty(),
    )

  companion object {
    // Reverses toModel: site is split into its value and Element, and empty lists become null.
    fun fromModel(model: AuditEvent.Source): AuditEventSourceSurrogate =
      AuditEventSourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        site = model.site?.value,
        _site = model.site?.toElement(),
        observer = model.observer,
        type = model.type.takeIf { it.isNotEmpty() },
      )
  }
}
