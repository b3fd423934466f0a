/*
 * Converts a REST interaction entry between a serializable form and the CapabilityStatement model,
 * pairing each primitive's plain value with a separate underscore-prefixed Element field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementRestInteractionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
) {
  /**
   * A missing code makes the `!!` throw a NullPointerException, so code is required here; null
   * extension lists become empty lists.
   */
  fun toModel() =
    CapabilityStatement.Rest.Interaction(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code =
        Enumeration.of(
          CapabilityStatement.SystemRestfulInteraction.fromCode(code!!),
          _code,
        ),
      documentation = Markdown.of(documentation, _documentation),
    )

  companion object {
    // Empty extension lists are stored as null, which toModel turns back into empty lists, so a
    // round trip keeps them equal.
    fun fromModel(model: CapabilityStatement.Rest.Interaction) =
      CapabilityStatementRestInteractionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
      )
  }
}
