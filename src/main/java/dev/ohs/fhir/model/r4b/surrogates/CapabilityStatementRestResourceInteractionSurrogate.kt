/*
 * Converts a REST resource interaction between the model type and a flat serializable form. In the
 * flat form, each primitive's value and its Element sidecar (the underscore field) are kept apart.
 * toModel joins each pair back into an Enumeration or Markdown, and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStatementRestResourceInteractionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * The `code!!` makes code required, so a surrogate without one throws NullPointerException. Null
   * extension lists become empty lists.
   */
  public fun toModel(): CapabilityStatement.Rest.Resource.Interaction =
    CapabilityStatement.Rest.Resource.Interaction(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        code = Enumeration.of(CapabilityStatement.TypeRestfulInteraction.fromCode(code!!),
            _code),
        documentation = Markdown.of(documentation, _documentation)
    )

  public companion object {
    // Empty extension lists become null, the form toModel reads back as empty.
    public fun fromModel(model: CapabilityStatement.Rest.Resource.Interaction):
        CapabilityStatementRestResourceInteractionSurrogate =
        CapabilityStatementRestResourceInteractionSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            code =
            model.code.value?.code,
            _code = model.code.toElement(),
            documentation = model.documentation?.value,
            _documentation = model.documentation?.toElement(),
            )
  }
}
