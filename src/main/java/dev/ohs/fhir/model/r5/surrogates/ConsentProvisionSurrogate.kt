/*
 * Serializable mirror of Consent.Provision in which every list field is nullable; toModel and
 * fromModel convert between the two. toModel turns each null list into an empty one, and fromModel
 * turns each empty list back into null. A list that is absent and one that is empty therefore
 * reach the model as the same value. id, period, dataPeriod and expression pass through unchanged
 * both ways.
 */
package dev.ohs.fhir.model.r5.surrogates

/**
 * Every property defaults to null, so a field missing from the decoded input leaves that property
 * null rather than failing.
 */
@kotlinx.serialization.Serializable
data class ConsentProvisionSurrogate(
  var id: String? = null,
  var extension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  var modifierExtension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  var period: dev.ohs.fhir.model.r5.Period? = null,
  var actor: List<dev.ohs.fhir.model.r5.Consent.Provision.Actor>? = null,
  var action: List<dev.ohs.fhir.model.r5.CodeableConcept>? = null,
  var securityLabel: List<dev.ohs.fhir.model.r5.Coding>? = null,
  var purpose: List<dev.ohs.fhir.model.r5.Coding>? = null,
  var documentType: List<dev.ohs.fhir.model.r5.Coding>? = null,
  var resourceType: List<dev.ohs.fhir.model.r5.Coding>? = null,
  var code: List<dev.ohs.fhir.model.r5.CodeableConcept>? = null,
  var dataPeriod: dev.ohs.fhir.model.r5.Period? = null,
  var data: List<dev.ohs.fhir.model.r5.Consent.Provision.Data>? = null,
  var expression: dev.ohs.fhir.model.r5.Expression? = null,
  var provision: List<dev.ohs.fhir.model.r5.Consent.Provision>? = null,
) {
  /**
   * Nested actor, data and provision elements are already model types and are passed along as they
   * are, with no per-element conversion.
   */
  fun toModel() =
    dev.ohs.fhir.model.r5.Consent.Provision(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      period = period,
      actor = actor ?: emptyList(),
      action = action ?: emptyList(),
      securityLabel = securityLabel ?: emptyList(),
      purpose = purpose ?: emptyList(),
      documentType = documentType ?: emptyList(),
      resourceType = resourceType ?: emptyList(),
      code = code ?: emptyList(),
      dataPeriod = dataPeriod,
      data = data ?: emptyList(),
      expression = expression,
      provision = provision ?: emptyList(),
    )

  companion object {
    // For example, a model whose actor is empty gives a surrogate whose actor is null, and toModel
    // turns that back into an empty list.
    fun fromModel(model: dev.ohs.fhir.model.r5.Consent.Provision) =
      ConsentProvisionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        period = model.period,
        actor = model.actor.ifEmpty { null },
        action = model.action.ifEmpty { null },
        securityLabel = model.securityLabel.ifEmpty { null },
        purpose = model.purpose.ifEmpty { null },
        documentType = model.documentType.ifEmpty { null },
        resourceType = model.resourceType.ifEmpty { null },
        code = model.code.ifEmpty { null },
        dataPeriod = model.dataPeriod,
        data = model.data.ifEmpty { null },
        expression = model.expression,
        provision = model.provision.ifEmpty { null },
      )
  }
}
