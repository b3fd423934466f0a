package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AdverseEventSupportingInfoItemSerializer
import kotlinx.serialization.Serializable

/**
 * Additional information that is relevant to the event.  Where reporting apply due to regulatory
 * requirements, information that is needed to determine whether the case qualifies for reporting is
 * to be captured.
 */
@Serializable
data class AdverseEventSupportingInfoSurrogate(
  var id: String? = null,

  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * element. To make the use of extensions safe and manageable, there is a strict set of governance
   * applied to the definition and use of extensions. Though any implementer can define an
   * extension, there is a set of requirements that SHALL be met as part of the definition of the
   * extension.
   */
  var extension: List<Extension>? = null,

  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * element and that modifies the understanding of the element in which it is contained and/or the
   * understanding of the containing element's descendants. Usually modifier elements provide
   * negation or qualification. To make the use of extensions safe and manageable, there is a strict
   * set of governance applied to the definition and use of extensions. Though any implementer can
   * define an extension, there is a set of requirements that SHALL be met as part of the definition
   * of the extension. Applications processing a resource are required to check for modifier
   * extensions.Modifier extensions SHALL NOT change the meaning of any elements on Resource or
   * DomainResource (including cannot change the meaning of modifierExtension itself).
   */
  var modifierExtension: List<Extension>? = null,

  /**
   * Relevant information for understanding the adverse event but not captured in other fields.
   */
  @Serializable(with = AdverseEventSupportingInfoItemSerializer::class)
  var item: AdverseEvent.SupportingInfo.Item
) {
  fun toModel(): AdverseEvent.SupportingInfo {
    // Absent or null lists become empty, so the model never holds null here; decoding an explicit
    // empty list gives the same model as omitting it.
    val extension: List<Extension> = extension ?: emptyList()
    val modifierExtension: List<Extension> = modifierExtension ?: emptyList()

    val supportingInfo = AdverseEvent.SupportingInfo(id, extension, modifierExtension, item)

    return supportingInfo
  }

  companion object {
    /**
     * Carries id and item across unchanged; only the two extension lists change form, so toModel
     * on the result equals the original model.
     */
    fun fromModel(model: AdverseEvent.SupportingInfo): AdverseEventSupportingInfoSurrogate {
      val id = model.id
      // An empty list becomes null, the field's default, so a surrogate built from a model with no
      // extensions matches one decoded from input that left the field out; toModel turns it back
      // into an empty list.
      val extension: List<Extension>? = model.extension.ifEmpty { null }
      val modifierExtension: List<Extension>? = model.modifierExtension.ifEmpty { null }
      val item: AdverseEvent.SupportingInfo.Item = model.item

      return AdverseEventSupportingInfoSurrogate(id, extension, modifierExtension, item)
    }
  }
}
