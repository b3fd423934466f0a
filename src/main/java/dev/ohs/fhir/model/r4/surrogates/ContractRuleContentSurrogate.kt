/*
 * Converts a Contract.Rule.Content to and from a serializable form with one nullable attachment
 * field and one nullable reference field, each written by its own serializer; fromModel builds the
 * surrogate and toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ContractRuleContentSurrogate(
  @Serializable(with = AttachmentSerializer::class)
  var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class)
  var contentReference: Reference? = null,
) {
  /**
   * Passes both fields to from; a null result there makes the !! throw NullPointerException.
   */
  public fun toModel(): Contract.Rule.Content =
    Contract.Rule.Content.from(contentAttachment, contentReference)!!
  public companion object {
    /**
     * Copies each accessor's value into its field, leaving the field null when that accessor
     * returns null.
     */
    public fun fromModel(model: Contract.Rule.Content): ContractRuleContentSurrogate =
      ContractRuleContentSurrogate(
        model.asAttachment()?.value,
        model.asReference()?.value,
      )
  }
}
