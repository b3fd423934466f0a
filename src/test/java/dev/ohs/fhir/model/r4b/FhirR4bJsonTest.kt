/*
 * Decodes FHIR R4B JSON with FhirR4bJson, checks chosen fields on the typed model, then encodes it
 * again and compares the result with the input. The first test compares both the JSON trees and
 * the re-decoded model. The test with entries made only of an element compares the re-decoded
 * model alone. One test calls FhirJsonTransformer.unflatten and flatten directly, on a small
 * object with a choice named "value". Fixtures are inline raw strings, and the data-absent-reason
 * extension is spliced into the second one by string template.
 */
package dev.ohs.fhir.model.r4b

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Round trip of R4B JSON through the model: extensions, choices, primitive `_x` elements, partial dates. */
class FhirR4bJsonTest {

  /**
   * The fixture covers a `_given` list aligned with `given`, a `_gender` that carries only an id,
   * a year-month birthDate with an extension, a year-only deceasedDateTime, and a timestamp with
   * milliseconds and an offset.
   */
  private val bundleJson = """
    {
      "resourceType": "Bundle",
      "id": "b1",
      "type": "collection",
      "timestamp": "2024-05-01T10:11:12.345+02:00",
      "entry": [
        {
          "fullUrl": "urn:uuid:1",
          "resource": {
            "resourceType": "Patient",
            "id": "p1",
            "extension": [
              { "url": "http://example.org/nick", "valueString": "Jo" },
              { "url": "http://example.org/height", "valueQuantity": { "value": 1.82, "unit": "m" } }
            ],
            "active": true,
            "name": [
              {
                "family": "Doe",
                "given": ["Q"],
                "_given": [{ "extension": [{ "url": "http://example.org/initial", "valueBoolean": true }] }]
              }
            ],
            "gender": "female",
            "_gender": { "id": "g1" },
            "birthDate": "1970-03",
            "_birthDate": {
              "extension": [
                { "url": "http://hl7.org/fhir/StructureDefinition/patient-birthTime", "valueDateTime": "1970-03-12T08:30:00Z" }
              ]
            },
            "deceasedDateTime": "2021",
            "multipleBirthInteger": 2
          }
        },
        {
          "fullUrl": "urn:uuid:2",
          "resource": {
            "resourceType": "AllergyIntolerance",
            "id": "a1",
            "clinicalStatus": { "coding": [{ "system": "http://terminology.hl7.org/CodeSystem/allergyintolerance-clinical", "code": "active" }] },
            "criticality": "high",
            "code": { "text": "Penicillin" },
            "patient": { "reference": "urn:uuid:1" },
            "onsetDateTime": "2019-03",
            "recordedDate": "2020-01-02",
            "reaction": [{ "manifestation": [{ "text": "Hives" }], "severity": "moderate" }]
          }
        }
      ]
    }
  """.trimIndent()

  @Test
  fun bundleRoundTripKeepsEveryElement() {
    // The casts assume decoding yields the concrete class named by resourceType; a different class
    // fails with ClassCastException, not with an assertion message.
    val bundle = FhirR4bJson.decodeFromString(bundleJson) as Bundle
    val patient = bundle.entry[0].resource as Patient
    val allergy = bundle.entry[1].resource as AllergyIntolerance

    assertEquals("Jo", (patient.extension[0].value as Extension.Value.String).value.value)
    assertEquals("1970-03", patient.birthDate?.value.toString())
    // "1970-03" must stay a YearMonth and print as written; otherwise the tree comparison after
    // encoding would fail.
    assertTrue(patient.birthDate?.value is FhirDate.YearMonth)
    // The birthTime extension is written in `_birthDate`, so it must end up on the birthDate
    // element, not on the patient.
    assertEquals("1970-03-12T08:30:00Z", (patient.birthDate?.extension?.single()?.value as Extension.Value.DateTime).value.value.toString())
    assertEquals("2021", patient.deceased?.asDateTime()?.value?.value.toString())
    assertEquals("g1", patient.gender?.id)
    // The only `given` entry "Q" is found through the extension that its `_given` entry carries.
    assertEquals("Q", patient.name[0].given.single { it.extension.isNotEmpty() }.value)
    assertEquals("2019-03", allergy.onset?.asDateTime()?.value?.value.toString())
    assertEquals("2024-05-01T10:11:12.345+02:00", bundle.timestamp?.value.toString())

    val encoded = FhirR4bJson.encodeToString(bundle)
    // Comparing parsed JsonElement trees ignores whitespace and key order but still catches
    // changed values such as 1.82 or "1970-03".
    assertEquals(Json.parseToJsonElement(bundleJson), Json.parseToJsonElement(encoded))
    // Model equality after re-decoding shows that nothing is lost in either direction.
    assertEquals(bundle, FhirR4bJson.decodeFromString(encoded))
  }

  @Test
  fun choiceTransformerLeavesSiblingsThatAreNoTypeSuffix() {
    val obj = Json.parseToJsonElement("""{"valueSet":"http://x","valueString":"a","_valueString":{"id":"i"}}""").jsonObject
    // With the choice name "value", valueString and _valueString move under "value", while
    // valueSet stays at the top level.
    val nested = FhirJsonTransformer.unflatten(obj, listOf("value"))
    assertEquals(JsonPrimitive("http://x"), nested["valueSet"])
    assertEquals(setOf("valueString", "_valueString"), (nested["value"] as JsonObject).keys)
    // Flattening the nested form must give back exactly the original object.
    assertEquals(obj, FhirJsonTransformer.flatten(nested, listOf("value")))
  }

  /**
   * The data-absent-reason extension is spliced into the fixture below, so some entries carry only
   * this extension and no value.
   */
  private val absent = """{ "url": "http://hl7.org/fhir/StructureDefinition/data-absent-reason", "valueCode": "unknown" }"""

  // Primitive list entries (and required primitives) that carry only their element: no code.
  private val elementOnlyJson = """
    {
      "resourceType": "Bundle",
      "type": "collection",
      "entry": [
        { "resource": {
            "resourceType": "Location",
            "hoursOfOperation": [ { "daysOfWeek": [ "mon", null ], "_daysOfWeek": [ { "id": "d1" }, { "extension": [ $absent ] } ] } ] } },
        { "resource": {
            "resourceType": "ObservationDefinition",
            "code": { "text": "weight" },
            "_permittedDataType": [ { "extension": [ $absent ] } ] } },
        { "resource": {
            "resourceType": "ImplementationGuide",
            "url": "http://example.org/ig",
            "name": "Ig",
            "status": "draft",
            "packageId": "example.ig",
            "fhirVersion": [ "4.3.0" ],
            "definition": {
              "resource": [ { "reference": { "reference": "Patient/p1" }, "fhirVersion": [ "4.3.0", null ], "_fhirVersion": [ null, { "extension": [ $absent ] } ] } ]
            } } },
        { "resource": {
            "resourceType": "Evidence",
            "_status": { "extension": [ $absent ] } } }
      ]
    }
  """

  @Test
  fun entriesWithOnlyAnElementDecodeAndEncodeBack() {
    val bundle = FhirR4bJson.decodeFromString(elementOnlyJson) as Bundle
    val hours = (bundle.entry[0].resource as Location).hoursOfOperation.single()
    // The second day has a null code but an element made only of an extension, so it decodes as an
    // entry whose value is null.
    assertEquals(listOf("mon", null), hours.daysOfWeek.map { it.value?.code })
    // Only `_permittedDataType` is present, so the single entry exists with a null value.
    assertEquals(null, (bundle.entry[1].resource as ObservationDefinition).permittedDataType.single().value)

    val encoded = FhirR4bJson.encodeToString(bundle)
    // Here only the re-decoded model is compared, not the JSON text.
    assertEquals(bundle, FhirR4bJson.decodeFromString(encoded))
  }
}
