/*
 * Converts a NutritionProduct.Instance to and from a flat serializable form, and back again. Each
 * wrapped primitive (name, lotNumber, expiry, useBy) is split into a plain value field and an
 * underscore-prefixed Element field. fromModel flattens the model into that form, and toModel
 * rebuilds the model from it. Lists are null in the surrogate when empty and are empty in the
 * model when absent.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.NutritionProduct
import dev.ohs.fhir.model.r5.Quantity
import kotlinx.serialization.Serializable

/**
 * Fields mirror the model one for one, except that name, lotNumber, expiry and useBy each become a
 * value and an Element pair built from the same model field.
 */
@Serializable
public data class NutritionProductInstanceSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var quantity: Quantity? = null,
    var identifier: List<Identifier>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var lotNumber: String? = null,
    var _lotNumber: Element? = null,
    var expiry: String? = null,
    var _expiry: Element? = null,
    var useBy: String? = null,
    var _useBy: Element? = null,
    var biologicalSourceEvent: Identifier? = null,
) {
    companion object {
        // Empty lists are stored as null so they are left out of the serialized form
        fun fromModel(model: NutritionProduct.Instance): NutritionProductInstanceSurrogate {
            // A null model primitive leaves both halves of its pair null. Dates are stored as the
            // toString of their value.
            return NutritionProductInstanceSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                quantity = model.quantity,
                identifier = model.identifier.takeIf { it.isNotEmpty() },
                name = model.name?.value,
                _name = model.name?.toElement(),
                lotNumber = model.lotNumber?.value,
                _lotNumber = model.lotNumber?.toElement(),
                expiry = model.expiry?.value?.toString(),
                _expiry = model.expiry?.toElement(),
                useBy = model.useBy?.value?.toString(),
                _useBy = model.useBy?.toElement(),
                biologicalSourceEvent = model.biologicalSourceEvent,
            )
        }
    }

    fun toModel(): NutritionProduct.Instance {
        // Null lists become empty lists, so the model never holds null for them. Date strings go
        // through FhirDateTime.fromString before DateTime.of pairs them with their Element. The
        // String type is written out in full so that it does not resolve to Kotlin's own String.
        return NutritionProduct.Instance(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            quantity = quantity,
            identifier = identifier ?: listOf(),
            name = dev.ohs.fhir.model.r5.String.of(name, this._name),
            lotNumber = dev.ohs.fhir.model.r5.String.of(lotNumber, this._lotNumber),
            expiry = DateTime.of(FhirDateTime.fromString(expiry), this._expiry),
            useBy = DateTime.of(FhirDateTime.fromString(useBy), this._useBy),
            biologicalSourceEvent = biologicalSourceEvent,
        )
    }
}
