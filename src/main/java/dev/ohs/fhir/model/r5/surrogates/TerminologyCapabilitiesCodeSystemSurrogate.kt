/*
 * Converts a terminology-capabilities code system between its model form and a flat serializable
 * form in which each primitive is split into a value field and an underscore-prefixed Element
 * field. toModel rebuilds the wrapped primitives from those pairs, and fromModel splits them apart
 * again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
data class TerminologyCapabilitiesCodeSystemSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val uri: String? = null,
  val _uri: Element? = null,
  val version: List<TerminologyCapabilities.CodeSystem.Version>? = null,
  val content: String? = null,
  val _content: Element? = null,
  val subsumption: Boolean? = null,
  val _subsumption: Element? = null,
) {
  /**
   * Null lists become empty lists. content is required: the `!!` throws NullPointerException when
   * it is null, before its code is resolved.
   */
  fun toModel(): TerminologyCapabilities.CodeSystem {
    return TerminologyCapabilities.CodeSystem(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      uri = Canonical.of(uri, _uri),
      version = version ?: emptyList(),
      content =
      Enumeration.of(
        TerminologyCapabilities.CodeSystemContentMode.fromCode(content!!),
        _content,
      ),
      subsumption = dev.ohs.fhir.model.r5.Boolean.of(subsumption, _subsumption),
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, so a round trip through toModel gives back empty lists. Each
     * value and its `_` element come from the same model field.
     */
    fun fromModel(model: TerminologyCapabilities.CodeSystem) =
      TerminologyCapabilitiesCodeSystemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        uri = model.uri?.value,
        _uri = model.uri?.toElement(),
        version = model.version.ifEmpty { null },
        content = model.content.value?.code,
        _content = model.content.toElement(),
        subsumption = model.subsumption?.value,
        _subsumption = model.subsumption?.toElement(),
      )
  }
}
