/*
 * Converts a capability statement's document entry between a serializable surrogate and the
 * CapabilityStatement.Document model. Each primitive is held as a value string plus an
 * underscore-named Element holding that value's id and extensions. toModel joins each pair and
 * fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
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
   * Mode and profile are required, so a null mode throws at the !! before fromCode runs, and
   * profile throws if Canonical.of returns null. Documentation stays optional.
   */
  fun toModel(): CapabilityStatement.Document = CapabilityStatement.Document(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    mode = Enumeration.of(
      value = CapabilityStatement.DocumentMode.fromCode(code = mode!!),
      element = _mode
    ),
    documentation = Markdown.of(documentation, _documentation),
    profile = Canonical.of(profile, _profile)!!,
  )

  companion object {

    // takeIf stores empty extension lists as null, and toModel's orEmpty turns them back into
    // empty lists, so a round trip keeps them equal.
    fun fromModel(model: CapabilityStatement.Document): CapabilityStatementDocumentSurrogate {
      return CapabilityStatementDocumentSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        profile = model.profile.value,
        _profile = model.profile.toElement(),
      )
    }
  }
}
