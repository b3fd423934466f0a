/*
 * Converts a contract rule between the model and a serializable surrogate, with the rule's content
 * choice kept as one nullable field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class ContractRuleSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var content: Contract.Rule.Content? = null,
) {
  /**
   * content is required: !! throws NullPointerException when it is null. Empty extension lists
   * become null in fromModel and empty again here.
   */
  fun toModel(): Contract.Rule = Contract.Rule(
    id = this@ContractRuleSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    content = content!!,
  )

  companion object {
    fun fromModel(model: Contract.Rule): ContractRuleSurrogate = ContractRuleSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      content = model.content,
    )
  }
}
