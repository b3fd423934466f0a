/*
 * Converts a FHIR R5 capability statement REST interaction between its model form and a flat
 * serializable shape. In the flat shape each primitive is split into a raw value field and an
 * underscore-prefixed Element field for that value's id and extensions. toModel rebuilds the model
 * and fromModel flattens it, with null extension lists standing for empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStatementRestInteractionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
) {
  public fun toModel(): CapabilityStatement.Rest.Interaction = CapabilityStatement.Rest.Interaction(
        id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    code = Enumeration.of(CapabilityStatement.SystemRestfulInteraction.fromCode(code!!), _code),
    documentation = Markdown.of(documentation, _documentation),
      )

  public companion object {
    public fun fromModel(model: CapabilityStatement.Rest.Interaction): CapabilityStatementRestInteractionSurrogate =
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
