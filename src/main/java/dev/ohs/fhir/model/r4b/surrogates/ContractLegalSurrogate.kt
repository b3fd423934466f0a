/*
 * Serializable mirror of a contract legal term, with an id, two extension lists and a required
 * content choice encoded by its own serializer; toModel and fromModel convert between it and the
 * model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ContractLegalContentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractLegalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractLegalContentSerializer::class)
  var content: Contract.Legal.Content,
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null for them.
   */
  fun toModel() =
    Contract.Legal(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      content = content,
    )

  companion object {
    // Empty lists map back to null, so an empty list and an absent list look the same in the
    // surrogate.
    fun fromModel(model: Contract.Legal) =
      with(model) {
        ContractLegalSurrogate(
          id,
          extension.takeIf { it.isNotEmpty() },
          modifierExtension.takeIf { it.isNotEmpty() },
          content,
        )
      }
  }
}
