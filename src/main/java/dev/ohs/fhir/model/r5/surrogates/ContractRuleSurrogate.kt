/*
 * Maps Contract.Rule to and from a serializable surrogate that carries only id, the two extension
 * lists and content, with content handled whole by ContractRuleContentSerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ContractRuleContentSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * content has no default, so input without it does not decode.
 */
@Serializable
internal data class ContractRuleSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractRuleContentSerializer::class) var content: Contract.Rule.Content,
) {
  fun toModel(): Contract.Rule =
    Contract.Rule(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      content = content,
    )

  companion object {
    // Empty extension lists are stored as null, and toModel's orEmpty restores them as empty
    // lists.
    fun fromModel(model: Contract.Rule): ContractRuleSurrogate =
      ContractRuleSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        content = model.content,
      )
  }
}
