/*
 * Converts a capability statement's document entry between its domain model and a flat
 * serializable form. In that form, each primitive is split into a raw value field and an
 * underscore-prefixed Element field. toModel rebuilds the model after decoding, and fromModel
 * flattens it before encoding. Empty extension lists become null, so they are omitted from the
 * output, and they come back as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer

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
   * mode and profile are required: a missing mode, or a null result from Canonical.of, throws a
   * NullPointerException through !!, while documentation may stay null.
   */
  fun toModel(): CapabilityStatement.Document {
    return CapabilityStatement.Document(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      mode = Enumeration.of(CapabilityStatement.DocumentMode.fromCode(this.mode!!), this._mode),
      documentation = Markdown.of(this.documentation, this._documentation),
      profile = Canonical.of(this.profile, this._profile)!!,
    )
  }

  companion object {

    /**
     * When the mode enumeration holds no value, the mode code becomes null, but its Element is
     * still carried in _mode.
     */
    fun fromModel(model: CapabilityStatement.Document): CapabilityStatementDocumentSurrogate {
      return CapabilityStatementDocumentSurrogate(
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
}
