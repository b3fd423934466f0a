/*
 * Converts a CapabilityStatement document entry between the model and a flat serializable
 * surrogate, in which mode, documentation and profile are each a raw value plus an `_`-prefixed
 * Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementDocumentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
) {
  /**
   * mode and profile are required. `mode!!` throws before DocumentMode.fromCode runs when no mode
   * string was decoded, and `!!` throws when Canonical.of gives null for profile. documentation
   * stays optional, and null extension lists become empty.
   */
  fun toModel(): CapabilityStatement.Document =
    CapabilityStatement.Document(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode = Enumeration.of(CapabilityStatement.DocumentMode.fromCode(mode!!), _mode),
      documentation = Markdown.of(documentation, _documentation),
      profile = Canonical.of(profile, _profile)!!,
    )

  companion object {
    // Writes mode as its enum code. mode and profile are read without ?. because the model holds
    // both non-null, and empty extension lists become null.
    fun fromModel(model: CapabilityStatement.Document): CapabilityStatementDocumentSurrogate =
      CapabilityStatementDocumentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        profile = model.profile.value,
        _profile = model.profile.toElement(),
      )
  }
}
