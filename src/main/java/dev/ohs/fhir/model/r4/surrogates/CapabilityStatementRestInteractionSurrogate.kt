/*
 * Converts a FHIR CapabilityStatement rest interaction between a flat serializable form and its
 * model class. Each primitive is carried as a value field plus an underscore-prefixed Element
 * field holding its id and extensions; toModel joins each pair and fromModel splits them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CapabilityStatementRestInteractionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element?= null,
  var documentation: String? = null,
  var _documentation: Element?= null
) {
  /**
   * Null lists become empty lists. The code is required: a null code throws NullPointerException
   * at the !! before fromCode runs.
   */
  fun toModel(): CapabilityStatement.Rest.Interaction = CapabilityStatement.Rest.Interaction(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    code = Enumeration.of(
      value = CapabilityStatement.SystemRestfulInteraction.fromCode(code!!),
      element = _code
    ),
    documentation = Markdown.of(value = documentation, element = _documentation)
  )

  companion object {
    // Empty lists map back to null, matching the null defaults. A null documentation leaves both
    // documentation fields null.
    fun fromModel(model: CapabilityStatement.Rest.Interaction): CapabilityStatementRestInteractionSurrogate = with(model) {
      CapabilityStatementRestInteractionSurrogate(
        id = id,
        extension = extension.takeIf { it.isNotEmpty() },
        modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
        code = code.value?.code,
        _code = code.toElement(),
        documentation = documentation?.value,
        _documentation = documentation?.toElement()
      )
    }
  }
}
