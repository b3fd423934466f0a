/*
 * Converts a capability statement resource interaction between its domain model and a flat
 * serializable form, where each primitive is split into a value field and an underscore-prefixed
 * Element field. Serialization reads or writes the surrogate, while toModel and fromModel map it
 * to and from the model in opposite directions.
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
public data class CapabilityStatementRestResourceInteractionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var documentation: String? = null,
  public var _documentation: Element? = null,
) {

  /**
   * Absent extension lists become empty lists here. A null code makes the !! throw
   * NullPointerException, so code is required, while documentation may stay null.
   */
  public fun toModel(): CapabilityStatement.Rest.Resource.Interaction =
    CapabilityStatement.Rest.Resource.Interaction(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code =
        Enumeration.of(
          CapabilityStatement.TypeRestfulInteraction.fromCode(code!!),
          _code,
        ),
      documentation = Markdown.of(documentation, _documentation),
    )

  public companion object {
    // Empty extension lists turn into null, the reverse of toModel's defaulting. Code splits into
    // its enum's code string and the Enumeration's element data.
    public fun fromModel(model: CapabilityStatement.Rest.Resource.Interaction):
      CapabilityStatementRestResourceInteractionSurrogate =
      CapabilityStatementRestResourceInteractionSurrogate(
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
