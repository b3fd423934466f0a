/*
 * Converts AuditEvent.Source to and from a flat serializable form, with the file-level annotation
 * applying the listed serializers to the Extension, Coding and Reference properties. fromModel
 * copies each field, turns empty lists into null and splits site into its raw value and its
 * Element part. toModel reverses this, turning null lists back into empty ones and rejoining site
 * through String.of.
 */
@file:UseSerializers(ExtensionSerializer::class, CodingSerializer::class, ReferenceSerializer::class)

package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Only observer has no default, so decoding fails when it is absent.
 */
@Serializable
public data class AuditEventSourceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var site: String? = null,
  var _site: Element? = null,
  var observer: Reference,
  var type: List<Coding>? = null,
) {
  public companion object {
    public fun fromModel(model: AuditEvent.Source): AuditEventSourceSurrogate =
      AuditEventSourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        // The site primitive is split into its value and its element part
        site = model.site?.value,
        _site = model.site?.toElement(),
        observer = model.observer,
        type = model.type.takeIf { it.isNotEmpty() },
      )
  }

  /**
   * A null list and an empty list both come back as an empty list, so a round trip does not keep
   * that difference.
   */
  public fun toModel(): AuditEvent.Source =
    AuditEvent.Source(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      site = dev.ohs.fhir.model.r4b.String.of(site, _site),
      observer = observer,
      type = type ?: emptyList(),
    )
}
